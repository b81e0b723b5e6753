// Stand-in for Flutter's binary reply.
package na;

public interface e_2 {
    void a(Object reply);
}
