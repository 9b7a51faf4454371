/* Stand-in server (not the real fund server): the endpoints of the home page, module pages, news (issue 7). */
package fundserver;

final class HomeEndpoints {

    private HomeEndpoints() {
    }

    static void register(FundServer server) {
    }
}
