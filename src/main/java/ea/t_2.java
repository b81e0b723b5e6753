package ea;

public final class t_2 {
}
