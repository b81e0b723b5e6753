package pa;

public final class a_2 {
}
