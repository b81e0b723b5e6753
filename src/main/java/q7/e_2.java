package q7;

public final class e_2 {
}
