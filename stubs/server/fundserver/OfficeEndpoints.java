/* Stand-in server (not the real fund server): the endpoints of the online office (issue 10). */
package fundserver;

final class OfficeEndpoints {

    private OfficeEndpoints() {
    }

    static void register(FundServer server) {
    }
}
