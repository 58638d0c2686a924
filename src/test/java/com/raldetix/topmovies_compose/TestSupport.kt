package com.raldetix.topmovies_compose

import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.ext.junit.rules.ActivityScenarioRule
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import stubs.StubServer

typealias AppRule = AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity>

/**
 * Starts the stub server on the base_url port before MainActivity and stops it after.
 */
class StubServerRule : ExternalResource() {
    lateinit var server: StubServer

    override fun before() {
        server = StubServer().start()
    }

    override fun after() {
        server.stop()
    }
}

fun appRule(): AppRule = createAndroidComposeRule<MainActivity>()

fun chain(stub: StubServerRule, app: AppRule): RuleChain = RuleChain.outerRule(stub).around(app)

fun AppRule.waitForText(text: String, substring: Boolean = false) =
    waitUntil(10_000) { onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty() }
