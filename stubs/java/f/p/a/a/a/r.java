// Stand-in for the Twitter library's entry point.
package f.p.a.a.a;

public class r {
	public static void a(w config) {
		y.core = new y(config);
	}
}
