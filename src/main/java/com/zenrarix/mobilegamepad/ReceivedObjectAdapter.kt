/*
 * Converts ReceivedObject to and from Gson JSON with fixed field names, so both directions must
 * keep the same key set. Every field except gamepadList is read as a string, and numeric JSON
 * primitives are accepted too, since asString converts them. An empty gamepadList is written as an
 * empty string and read back as an empty list, so a round trip keeps the list empty.
 */
package com.zenrarix.mobilegamepad

import com.zenrarix.player.send.ReceivedObject
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class ReceivedObjectAdapter : JsonSerializer<ReceivedObject>, JsonDeserializer<ReceivedObject> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ReceivedObject {
        val jsonObject = json.asJsonObject
        // Any missing key makes get return null, and asString on it throws, so every key besides
        // gamepadList is required on input.
        val byteLoss: String = jsonObject.get("byteLoss").asString
        val frameLoss: String = jsonObject.get("frameLoss").asString
        val packetLoss: String = jsonObject.get("packetLoss").asString
        val showCursor: String = jsonObject.get("showCursor").asString
        val fps: String = jsonObject.get("fps").asString
        val count: String = jsonObject.get("count").asString
        val timestamp: String = jsonObject.get("timestamp").asString
        val avgBitrate: String = jsonObject.get("avgBitrate").asString
        val maxBitrate: String = jsonObject.get("maxBitrate").asString
        val gamepadCount: String = jsonObject.get("gamepadCount").asString
        // A missing gamepadList, or one that is not an array, such as the empty string written by
        // serialize, becomes an empty list.
        val gamepadList: List<String> = if (jsonObject.has("gamepadList")
            && jsonObject.get("gamepadList").isJsonArray) context.deserialize<List<String>>(
            jsonObject.get("gamepadList"), object : TypeToken<List<String>>() {}.type
        ) else emptyList()
        val onDemandType: String = jsonObject.get("onDemandType").asString
        // Arguments are positional, so their order must match the ReceivedObject constructor
        // exactly.
        return ReceivedObject(byteLoss,frameLoss,packetLoss,showCursor,fps,count,timestamp,
            avgBitrate,maxBitrate,gamepadCount,gamepadList,onDemandType)
    }

    override fun serialize(src: ReceivedObject, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        val jsonObject = JsonObject()
        jsonObject.addProperty("byteLoss", src.byteLoss)
        jsonObject.addProperty("frameLoss", src.frameLoss)
        jsonObject.addProperty("packetLoss", src.packetLoss)
        jsonObject.addProperty("showCursor", src.showCursor)
        jsonObject.addProperty("fps", src.fps)
        jsonObject.addProperty("count", src.count)
        jsonObject.addProperty("timestamp", src.timestamp)
        jsonObject.addProperty("avgBitrate", src.avgBitrate)
        jsonObject.addProperty("maxBitrate", src.maxBitrate)
        jsonObject.addProperty("gamepadCount", src.gamepadCount)
        // An empty list goes out as "" rather than [], which deserialize accepts because it only
        // decodes arrays.
        if (src.gamepadList.isNotEmpty())
            jsonObject.add("gamepadList", context.serialize(src.gamepadList))
        else
            jsonObject.addProperty("gamepadList", "")
        jsonObject.addProperty("onDemandType", src.onDemandType)
        return jsonObject
    }

}
