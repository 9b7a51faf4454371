/* Stand-in server (not the real fund server): the endpoints of the personal centre (issue 11). */
package fundserver;

final class PersonalEndpoints {

    private PersonalEndpoints() {
    }

    static void register(FundServer server) {
    }
}
