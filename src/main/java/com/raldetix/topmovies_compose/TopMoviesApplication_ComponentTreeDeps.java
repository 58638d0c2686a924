/*
 * Holds no fields or methods; its class body is empty.
 */
package com.raldetix.topmovies_compose;

public final class TopMoviesApplication_ComponentTreeDeps {
}
