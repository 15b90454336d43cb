/*
 * Captures MutableList<ChatHistoryItem> as a Gson type for ChatHistoryStore loading.
 */
package app.dialog2

import com.google.gson.reflect.TypeToken
import com.elvizo.aiznyyth.bean.ChatHistoryItem

class ChatHistoryTypeToken : TypeToken<MutableList<ChatHistoryItem>>()
