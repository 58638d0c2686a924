/*
 * Field checks as pure functions of the entered text.
 */
package com.raldetix.topmovies_compose.util

import android.util.Patterns

// The field rules of the login, register and submit forms.

fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

/**
 * Counts characters only, so any eight characters pass, for example "aaaaaaaa".
 */
fun isValidPassword(password: String): Boolean = password.length >= 8

/**
 * The input is trimmed first, so "  ab  " fails and " abc " passes.
 */
fun isValidUserName(userName: String): Boolean = userName.trim().length >= 3

/**
 * matches needs the whole string to fit. For example, tt1234567 passes, while tt123 and TT1234567
 * fail.
 */
fun isValidImdbId(imdbId: String): Boolean = Regex("tt\\d{7,8}").matches(imdbId)

/**
 * Exactly four digits. For example, "1994" passes, while "94" and "1994a" fail.
 */
fun isValidYear(year: String): Boolean = Regex("\\d{4}").matches(year)
