/*
 * Holds a URI as a scheme, a scheme-specific part and a fragment, keeping the first and last in
 * superclass o and the middle in e. b builds a new instance by passing each part through a with
 * the resolver, e converts to java.net.URI, f builds the string form, and equals and hashCode
 * compare all three parts with null-safe checks.
 */
package b.b.e.b;

/**
 * Uri without authority part.
 */
final class n
extends o
{
	private static final org.springframework.util.MultiValueMap<String, String> d = new org.springframework.util.LinkedMultiValueMap<String, String>(0);

	private final String e;

	n(String schemePart, String schemeSpecificPart,
			String fragmentPart)
	{
		super(schemePart, fragmentPart);

		this.e = schemeSpecificPart;
	}

	@Override
	protected o b(o.b_2 resolver) {
		String newSchemePart = a(d(), resolver);
		String newSchemeSpecificPart = a(g(), resolver);
		String newFragmentPart = a(c(), resolver);
		return new n(newSchemePart, newSchemeSpecificPart, newFragmentPart);
	}

	@Override
	public java.net.URI e() {
		try {
			// The three-argument URI constructor quotes illegal characters itself; a
			// URISyntaxException is rethrown unchecked with the original as its cause.
			return new java.net.URI(d(), this.e, c());
		} catch (java.net.URISyntaxException e) {
			throw new IllegalStateException("Could not create URI object: " + e.getMessage(), e);
		}
	}

	@Override
	public o encode(String encoding) {
		return this;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof n)) {
			return false;
		}
		n that = (n) other;
		return org.springframework.util.ObjectUtils.nullSafeEquals(d(), that.d())
			&& org.springframework.util.ObjectUtils.nullSafeEquals(e, that.e)
			&& org.springframework.util.ObjectUtils.nullSafeEquals(c(), that.c());
	}

	@Override
	public String f() {
		StringBuilder sb = new StringBuilder();
		// A null part is skipped along with its separator: scheme mailto, part a@b and no fragment
		// give mailto:a@b.
		if (d() != null) {
			sb.append(d());
			sb.append(':');
		}
		if (e != null) {
			sb.append(e);
		}
		if (c() != null)
		{
			sb.append('#');
			sb.append(c());
		}
		return sb.toString();
	}

	public String g() {
		return e;
	}

	@Override
	public int hashCode() {
		return ((org.springframework.util.ObjectUtils.nullSafeHashCode(d()) * 31
			+ org.springframework.util.ObjectUtils.nullSafeHashCode(e)) * 31
			+ org.springframework.util.ObjectUtils.nullSafeHashCode(c()));
	}
}
