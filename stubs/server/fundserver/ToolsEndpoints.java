/* Stand-in server (not the real fund server): the endpoints of the convenience tools (issue 9). */
package fundserver;

final class ToolsEndpoints {

    private ToolsEndpoints() {
    }

    static void register(FundServer server) {
    }
}
