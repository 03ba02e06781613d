/*
 * Declares an empty package-private class with no fields, methods or behaviour.
 */
package com.rf.pantry.user.adapter;

class Placeholder {
}
