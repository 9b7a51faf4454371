/* Stand-in server (not the real fund server): the endpoints of the business guide and account query (issue 8). */
package fundserver;

final class AccountEndpoints {

    private AccountEndpoints() {
    }

    static void register(FundServer server) {
    }
}
