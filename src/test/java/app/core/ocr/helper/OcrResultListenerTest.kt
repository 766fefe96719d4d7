/*
 * Checks that OcrResultListener passes a recognition result's raw JSON to onSuccess and an error's
 * message to onError, each exactly once.
 */
package app.core.ocr.helper

import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.GeneralResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OcrResultListenerTest {
    /**
     * Records each callback in order, so an assert sees which callback ran and how often.
     */
    private val calls = mutableListOf<String>()
    private val listener = OcrResultListener(object : OcrHelper.Callback {
        override fun onSuccess(result: String) { calls += "success:$result" }
        override fun onError(error: String) { calls += "error:$error" }
    })

    @Test
    fun successHandsOnTheRawJson() {
        val json = """{"words_result":[{"words":"猫粮"}]}"""
        listener.onResult(GeneralResult(listOf(GeneralResult.Word("猫粮")), json))
        // The whole JSON string is expected, not the recognized words alone.
        assertEquals(listOf("success:$json"), calls)
    }

    @Test
    fun errorHandsOnItsMessage() {
        listener.onError(OCRError("network unreachable"))
        assertEquals(listOf("error:network unreachable"), calls)
    }
}
