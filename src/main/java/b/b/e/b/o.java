/*
 * Abstract base that fixes two strings at construction and leaves expansion, encoding and
 * conversion to java.net.URI to subclasses. The static a method does template expansion for them:
 * it scans the source for {name} tokens, asks the o.b_2 resolver for each name and splices the
 * value in.
 */
package b.b.e.b;

/**
 * URI components with a scheme and a fragment; subclasses hold the parts between them.
 */
abstract class o {

	private final String a;

	private final String b;

	o(String schemePart, String fragmentPart) {
		this.a = schemePart;
		this.b = fragmentPart;
	}

	public final String d() {
		return a;
	}

	public final String c() {
		return b;
	}

	protected abstract o b(o.b_2 resolver);

	public abstract java.net.URI e();

	public abstract String f();

	public abstract o encode(String encoding);

	/**
	 * Replaces each {name} in source with the resolver's value for name; null stays null and a
	 * null value expands to "".
	 */
	static String a(String source, o.b_2 resolver) {
		if (source == null) {
			return null;
		}
		// Names may not contain '/' or '}', so "{a/b}" is left as literal text; quoteReplacement
		// keeps '$' and '\' in a value from being read as group references, e.g. the value "$5" is
		// inserted as "$5".
		java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("\\{([^/}]+)\\}").matcher(source);
		StringBuffer sb = new StringBuffer();
		while (matcher.find()) {
			Object value = resolver.a(matcher.group(1));
			matcher.appendReplacement(sb, java.util.regex.Matcher.quoteReplacement(value == null ? "" : value.toString()));
		}
		matcher.appendTail(sb);
		return sb.toString();
	}

	/**
	 * Gives the value of a URI template variable.
	 */
	interface b_2 {
		Object a(String name);
	}
}
