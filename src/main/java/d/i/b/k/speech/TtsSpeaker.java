/*
 * Wraps Android TextToSpeech. The constructor starts engine setup with this object as the init
 * listener, and speak stores the text before queuing it. Once the engine reports success, onInit
 * picks Chinese, falling back to US English, registers this object for utterance progress and
 * queues the stored text. When an utterance finishes, onDone calls the callback given to
 * setDoneCallback.
 */
package d.i.b.k.speech;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import java.util.Locale;

public class TtsSpeaker extends UtteranceProgressListener implements TextToSpeech.OnInitListener {

    public TextToSpeech tts;
    public String pendingText;
    public DoneCallback doneCallback;

    public interface DoneCallback {
        void onFinished();
    }

    public TtsSpeaker(Context ctx) {
        tts = new TextToSpeech(ctx, this);
    }

    public void speak(String text) {
        pendingText = text;
        tts.setPitch(1);
        tts.setSpeechRate(1);
        tts.speak(text, TextToSpeech.QUEUE_ADD, null, "");
    }

    public void setDoneCallback(DoneCallback doneCallback) {
        this.doneCallback = doneCallback;
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            int result = tts.setLanguage(Locale.CHINESE);
            // Only LANG_NOT_SUPPORTED triggers the US fallback; other negative results from
            // setLanguage keep the Chinese setting.
            if (result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.d("TAG", "onInit: 不支持这种语言");
                tts.setLanguage(Locale.US);
            }
            tts.setPitch(1);
            tts.setSpeechRate(1);
            tts.setOnUtteranceProgressListener(this);
            tts.speak(pendingText, TextToSpeech.QUEUE_ADD, null,"");
        }
    }

    @Override
    public void onStart(String utteranceId) {

    }

    @Override
    public void onDone(String s) {
        // setDoneCallback must have been called before an utterance finishes, because the callback
        // is invoked without a null check and for every utterance id.
        doneCallback.onFinished();
    }

    @Override
    public void onError(String s) {

    }
}
