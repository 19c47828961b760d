// Stand-in for the Twitter library's logger.
package f.p.a.a.a;

public class d_2 {
	public d_2(int level) {
	}
}
