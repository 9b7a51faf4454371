/* Stand-in server (not the real fund server): one server call, answered from the request and the seed data. */
package fundserver;

public interface Endpoint {
    /** Returns the reply's "data" (any Gson-serialisable value, null for none); throws Refusal to answer an error. */
    Object handle(Call call) throws Refusal;
}
