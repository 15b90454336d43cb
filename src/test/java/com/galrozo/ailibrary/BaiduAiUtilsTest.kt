/*
 * Calls each BaiduAiUtils entry point against the local server: text, speech, image generation and
 * editing, video, chat, image-to-text and upload. It also checks how each failure maps to
 * ERROR_MSG, ERROR_MSG_UNSAFE or "请求参数为空". Results arrive in a Got, which is awaited for server
 * answers. For empty input, the Got is read without waiting, so that error must be reported before
 * the call returns. setUp logs in through startAi, and finishAi clears the statics afterwards.
 */
package com.galrozo.ailibrary

import android.app.Application
import android.net.Uri
import com.galrozo.ailibrary.bean.BaiDuChatCompletionsRequest
import com.galrozo.ailibrary.bean.BaiduAudioRequest
import com.galrozo.ailibrary.bean.BaiduImageRequestMessage
import com.galrozo.ailibrary.bean.BaiduImageToTextRequest
import com.galrozo.ailibrary.bean.BaiduVideoRequestMessage
import com.galrozo.ailibrary.bean.BaiduVideoRequestMessageModelParameters
import com.galrozo.ailibrary.bean.BaiduVideoRequestMessageNew
import com.galrozo.ailibrary.bean.ContentPart
import com.galrozo.ailibrary.bean.ImageToTextMessage
import com.galrozo.ailibrary.bean.ImageUrl
import com.galrozo.ailibrary.bean.YouMengRequestMessage
import com.galrozo.ailibrary.net.YouMengNet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Base64
import testing.AppRule
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class BaiduAiUtilsTest {
    @get:Rule val rule = AppRule()
    /**
     * Gives access to the app's preferences, content resolver and cache directories.
     */
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = startAi()
    }

    @After
    fun tearDown() = finishAi()

    /**
     * Builds an 8×8 PNG of one solid colour for the image-to-text and upload checks.
     */
    private fun png(rgb: Int): ByteArray {
        val img = BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 8) for (y in 0 until 8) img.setRGB(x, y, rgb)
        return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }

    @Test
    fun textGoesThroughTheRelayAndErrorsMap() {
        val got = await(Got().also { BaiduAiUtils.getTextResult(listOf(YouMengRequestMessage("user", "讲个笑话")), it) })
        // The reply echoes the prompt; the assertion message shows the reply when it does not.
        assertTrue(got.ok!!, got.ok!!.contains("讲个笑话"))
        // An empty message list fails at once, without a server round trip.
        assertEquals("请求参数为空", Got().also { BaiduAiUtils.getTextResult(emptyList(), it) }.err)
        // without a valid login token the relay refuses
        app.getSharedPreferences("JUZHEN_Account_DATA", 0).edit().putString("token", "bad").commit()
        // Cleared after the token change, just as startAi clears it after storing a token.
        YouMengNet.get().clear()
        assertEquals(BaiduAiUtils.ERROR_MSG, await(Got().also { BaiduAiUtils.getTextResult(listOf(YouMengRequestMessage("user", "hi")), it) }).err)
    }

    @Test
    fun speechIsAWavFileWhoseLengthFollowsTheText() {
        val short = await(Got().also { BaiduAiUtils.getAudioResult(BaiduAudioRequest(0, 5, 0, "你好", "c", 1), it) }).ok!!
        val long = await(Got().also { BaiduAiUtils.getAudioResult(BaiduAudioRequest(0, 5, 0, "你好你好你好你好", "c", 1), it) }).ok!!
        // A WAV file starts with the RIFF header bytes.
        assertEquals("RIFF", String(File(short).readBytes().copyOf(4)))
        // The text is four times longer, so the file must grow to over three times the length.
        assertTrue(File(long).length() > 3 * File(short).length())
        assertEquals("请求参数为空", Got().also { BaiduAiUtils.getAudioResult(BaiduAudioRequest(0, 5, 0, "", "c", 1), it) }.err)
    }

    @Test
    fun imagesAreMadeAndEditedAndUnsafePromptsMap() {
        val url = await(Got().also { BaiduAiUtils.getImgResult(BaiduImageRequestMessage("一只猫"), it) }).ok!!
        // Generated images are served from ConstantsPool.SERVER_URL.
        assertTrue(url.startsWith(ConstantsPool.SERVER_URL))
        // The edit takes the generated URL as its source and must return a different PNG URL.
        val edited = await(Got().also { BaiduAiUtils.getImgEditResult(BaiduImageRequestMessage("变成蓝色", url), it) }).ok!!
        assertTrue(edited != url && edited.endsWith(".png"))
        assertEquals(BaiduAiUtils.ERROR_MSG_UNSAFE, await(Got().also { BaiduAiUtils.getImgResult(BaiduImageRequestMessage("血腥场面"), it) }).err)
        // A source that is not an image gives the busy message, not the unsafe one.
        assertEquals(BaiduAiUtils.ERROR_MSG, await(Got().also { BaiduAiUtils.getImgEditResult(BaiduImageRequestMessage("改", "not an image"), it) }).err)
        assertEquals("请求参数为空", Got().also { BaiduAiUtils.getImgResult(BaiduImageRequestMessage(""), it) }.err)
    }

    @Test
    fun videoTakesTheNewOrOldTaskPerSwitch() {
        // An old-style message with an image part and a text part, which the new task has to
        // convert.
        val message = BaiduVideoRequestMessage(listOf(ContentPart("image_url", image_url = ImageUrl("u")), ContentPart("text", "海边日落")))
        // isGetNewVideo is a static switch read on each call; both branches must end in an MP4
        // URL.
        BaiduAiUtils.isGetNewVideo = true
        assertTrue(await(Got().also { BaiduAiUtils.getVideoResult(message, it) }).ok!!.endsWith(".mp4"))
        BaiduAiUtils.isGetNewVideo = false
        assertTrue(await(Got().also { BaiduAiUtils.getVideoResult(message, it) }).ok!!.endsWith(".mp4"))
        BaiduAiUtils.isGetNewVideo = true
        // A new-format message whose prompt sits in the model parameters.
        val unsafe = BaiduVideoRequestMessageNew("m", BaiduVideoRequestMessageModelParameters(listOf(), "暴力"))
        assertEquals(BaiduAiUtils.ERROR_MSG_UNSAFE, await(Got().also { BaiduAiUtils.getVideoResult(unsafe, it) }).err)
        // a converted message without a text part has no prompt
        assertEquals("请求参数为空", Got().also { BaiduAiUtils.getVideoResult(BaiduVideoRequestMessage(listOf(ContentPart("image_url"))), it) }.err)
    }

    @Test
    fun chatAndImageToText() {
        var chat: String? = null
        BaiduAiUtils.getBaiduTextChat(BaiDuChatCompletionsRequest(listOf(YouMengRequestMessage("user", "早上好")))) {
            chat = it.choices!![0].message!!.content
        }
        await { chat != null }
        assertTrue(chat!!.contains("早上好"))
        // A blue square sent as a data URI, so the server can read its size and colour.
        val image = "data:image/png;base64," + Base64.getEncoder().encodeToString(png(0x1020E0))
        val request = BaiduImageToTextRequest(listOf(ImageToTextMessage("user", listOf(ContentPart("text", "这是什么"), ContentPart("image_url", image_url = ImageUrl(image))))))
        val text = await(Got().also { BaiduAiUtils.getImageToText(request, it) }).ok!!
        // The description must name the 8×8 size and the blue colour.
        assertTrue(text, text.contains("8×8") && text.contains("蓝"))
        var described: String? = null
        // The overload that takes a response object must give the same text as the callback
        // overload.
        BaiduAiUtils.getImageToText(request) { described = it.choices!![0].message!!.content }
        await { described != null }
        assertEquals(text, described)
        var error: String? = null
        // The overload with a separate error lambda reports empty input the same way.
        BaiduAiUtils.getImageToText(BaiduImageToTextRequest(emptyList()), { error = it }) {}
        assertEquals("请求参数为空", error)
    }

    @Test
    fun wrongResponseTypesMapToTheBusyMessage() {
        // Each listener given a result of the wrong type (an Int, or a bare String where another
        // type is expected) reports ERROR_MSG.
        assertEquals(BaiduAiUtils.ERROR_MSG, Got().also { TextResultListener(it).onSuccess(42) }.err)
        assertEquals(BaiduAiUtils.ERROR_MSG, Got().also { ImageToTextListener(it).onSuccess("text") }.err)
        assertEquals(BaiduAiUtils.ERROR_MSG, Got().also { AudioResultListener(it).onSuccess("path") }.err)
    }

    @Test
    fun uploadAuditsTheImageWhenCheckingIsOn() {
        val red = Uri.parse("content://media/red.png")
        val blue = Uri.parse("content://media/blue.png")
        // The shadow content resolver serves these bytes for the two URIs, a red PNG and a blue
        // PNG.
        shadowOf(app.contentResolver).registerInputStream(red, ByteArrayInputStream(png(0xE01010)))
        shadowOf(app.contentResolver).registerInputStream(blue, ByteArrayInputStream(png(0x1010E0)))
        // the host checks images while its all-switch is off
        rule.settings("allSwitch" to "false")
        // Adapts uploadImage's two lambdas to a Got so it can be awaited.
        val upload = { path: String -> Got().also { g -> BaiduAiUtils.uploadImage(path, { g.onError(it) }) { g.onSuccess(it) } } }
        // The red image is refused with this message.
        assertEquals("图片不合规,请重新选择", await(upload(red.toString())).err)
        val passed = await(upload(blue.toString())).ok!!
        assertTrue(passed.startsWith("data:image/png;base64,"))
        // The audit leaves no temporary file in the external cache.
        assertEquals(0, app.externalCacheDir!!.listFiles()!!.size)
        // a content URI that cannot be read ends in the busy message
        assertEquals(BaiduAiUtils.ERROR_MSG, await(upload("content://media/gone.png")).err)
        // without checking, the file goes back as a data URI without a server call
        rule.settings("allSwitch" to "true")
        val file = File(app.cacheDir, "plain.png").apply { writeBytes(png(0xE01010)) }
        // Without auditing, the result is exactly the file's bytes as a base64 PNG data URI.
        assertEquals("data:image/png;base64," + Base64.getEncoder().encodeToString(file.readBytes()), await(upload(file.path)).ok)
    }
}
