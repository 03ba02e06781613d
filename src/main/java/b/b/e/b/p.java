/*
 * Declares an empty package-private class p with no members.
 */
package b.b.e.b;

class p { }
