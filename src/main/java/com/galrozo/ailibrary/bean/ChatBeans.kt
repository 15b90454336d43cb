/*
 * Gson shapes for the chat endpoint. Text chat sends YouMengRequestMessage turns, and
 * image-to-text sends ImageToTextMessage turns whose content mixes ContentPart pieces. Both
 * answers are read through choices[0].message.
 */
package com.galrozo.ailibrary.bean

/**
 * model is filled in by BaiduServerApi before sending.
 */
class BaiDuChatCompletionsRequest(var messages: List<YouMengRequestMessage>?, var model: String? = null)

class BaiDuChatCompletionsResponse(var id: String?, var choices: List<ChatChoice>?)

class ChatChoice(var message: YouMengRequestMessage?)

/**
 * A part of a message: type "text" with text, or "image_url" with image_url.
 */
class ContentPart(var type: String?, var text: String? = null, var image_url: ImageUrl? = null)

class ImageUrl(var url: String?)

class ImageToTextMessage(var role: String?, var content: List<ContentPart>?)

class BaiduImageToTextRequest(var messages: List<ImageToTextMessage>?, var model: String? = null)

class BaiduImageToTextResponse(var choices: List<ChatChoice>?)
