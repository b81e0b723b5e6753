// Stand-in for Flutter's method channel result.
package na;

public interface c_2 {
    void g(Object result);
}
