package app.test

import java.util.concurrent.CancellationException

/**
 * A way to run test coroutine code, using each time a new instance of [TestContext].
 * @param testContext the [TestContext] instance to run [testBody] on.
 * @param testBody the code of the coroutine.
 */
@Deprecated(
    "This API has been deprecated to integrate with Structured Concurrency.",
    ReplaceWith("testContext.runBlockingTest(testBody)", "kotlin.coroutines.test"),
    DeprecationLevel.WARNING
)
/**
 * Cancellations count as a normal end; any other collected exception fails the test, and the
 * message lists every exception, cancellations included.
 */
public fun withTestContext(testContext: TestContext = TestContext(),
                           testBody: TestContext.() -> Unit) {
    testContext.testBody()
    if (testContext.exceptions.any { it !is CancellationException })
        throw AssertionError("Coroutine encountered unhandled exceptions:\n${testContext.exceptions}")
}
