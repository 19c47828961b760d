// Stand-in for the Twitter library's tweet UI.
package f.p.a.a.c;

public class fa {
	private static final fa INSTANCE = new fa();

	public static fa a() {
		return INSTANCE;
	}
}
