/* Stand-in server (not the real fund server): a refused call, answered as success "1" with this message. */
package fundserver;

public class Refusal extends Exception {
    public Refusal(String message) {
        super(message);
    }
}
