/*
 * Nests a path interface that is expanded through an o.b_2 resolver and encoded by name.
 */
package b.b.e.b;

final class b_2 {

	/**
	 * A path of URI components.
	 */
	interface b_3 {
		b_3 a(o.b_2 resolver);

		void a();

		b_3 encode(String encoding);

		String getPath();
	}
}
