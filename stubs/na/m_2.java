// Stand-in for Flutter's message codec: encodes a message.
package na;

public interface m_2 {
    Object a(Object message);
}
