/* Stand-in server (not the real fund server): the endpoints of the login, registration and passwords (issue 6). */
package fundserver;

final class LoginEndpoints {

    private LoginEndpoints() {
    }

    static void register(FundServer server) {
    }
}
