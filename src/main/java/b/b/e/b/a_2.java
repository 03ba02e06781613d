/*
 * Inert b_2.b_3: a and encode return this, getPath returns null, equality is identity and the hash
 * is always 42.
 */
package b.b.e.b;

final class a_2 implements b_2.b_3 {
	@Override
	public b_2.b_3 a(o.b_2 resolver) {
		return this;
	}

	@Override
	public void a() {
	}

	@Override
	public b_2.b_3 encode(String s) {
		return this;
	}

	@Override
	public boolean equals(Object other) {
		return this == other;
	}

	@Override
	public String getPath() {
		return null;
	}

	@Override
	public int hashCode() {
		return 42;
	}
}
