package app.net.converter;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.melsafen.yl.http.BaseResponse;

import d.i.b.k.util.RequestSigner;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Converter;

/**
 * Rewrites the raw body before the adapter parses it. When "de" is true, the decoded data is put
 * back under "data". Two known type-mismatch messages are turned into a body the adapter can read.
 * The intermediate values are kept in locals, so concurrent conversions do not share them.
 */
public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
  public String beginObjectError = "java.lang.IllegalStateException: Expected BEGIN_OBJECT but was STRING at line 1";
  public String stringError = "java.lang.IllegalStateException: Expected a string but was BEGIN_OBJECT at line 1";

  public final TypeAdapter<T> adapter;

  public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.adapter = adapter;
  }

  @Override public T convert(ResponseBody value) throws IOException {

    // string() reads the whole body into memory. The close in finally releases it after that
    // single read.
    String response = value.string();
    // These empty defaults are what an error body carries if parsing fails before the fields are
    // read.
    String retCode = "";
    String retMessage = "";
    try {
      JSONObject jsonData = new JSONObject(response);
      retCode = jsonData.optString("retCode");
      boolean de = jsonData.optBoolean("de");
      retMessage = jsonData.optString("retMessage", "");
      // "de" marks a response whose data has to be decoded first
      if (de) {
        BaseResponse<String> baseResponse = new Gson().fromJson(response, BaseResponse.class);
        String dataJson = RequestSigner.decodeResponse(baseResponse);
        // Only the first token decides how the decoded data is re-inserted. A null, or a value
        // that is neither an object nor an array, leaves the response unchanged.
        Object nextValue = dataJson == null ? null : new JSONTokener(dataJson).nextValue();
        if (nextValue instanceof JSONObject) {
          JSONObject jsonObject = new JSONObject(dataJson);
          jsonData.put("data", jsonObject);
          response = jsonData.toString();
        } else if (nextValue instanceof JSONArray) {
          JSONArray jsonArray = new JSONArray(dataJson);
          jsonData.put("data", jsonArray);
          response = jsonData.toString();
        }
      }
      return adapter.fromJson(response);
    } catch (JsonSyntaxException e) {
      // Any RuntimeException thrown by buildErrorResponse propagates to the caller.
      response = buildErrorResponse(e.getMessage(), retCode, retMessage, response);
    } catch (JSONException e) {
      response = buildErrorResponse(e.getMessage(), retCode, retMessage, response);
    } finally {
      value.close();
    }
    // a handled failure is parsed from the rebuilt body
    return adapter.fromJson(response);
  }

  /**
   * Matches on message text only. Expected object but got string: "data" becomes an empty object.
   * Expected string but got object: "data" becomes the whole original body as a string. Any other
   * message throws.
   */
  public final String buildErrorResponse(String error, String retCode, String retMessage, String dataContent) {
    if (error.contains(beginObjectError)) {
      try {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("retCode", retCode);
        jsonObject.put("retMessage", retMessage);
        jsonObject.put("data", new JSONObject());
        return jsonObject.toString();
      } catch (JSONException e) {
        throw new RuntimeException(error);
      }
    } else if (error.contains(stringError)) {
      try {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("retCode", retCode);
        jsonObject.put("retMessage", retMessage);
        jsonObject.put("data", dataContent);
        return jsonObject.toString();
      } catch (JSONException e) {
        throw new RuntimeException(error);
      }
    } else {
      throw new RuntimeException(error);
    }
  }
}
