/*
 * Wraps the platform android.speech.SpeechRecognizer through reflection so the app can take
 * Italian dictation and hand the text to the main activity. _initialize must run first. It builds
 * the recognizer, the recognition intent and a RecognitionListener proxy, and every callback of
 * that proxy arrives in _received_event. _startlistening and _stoplistening drive a session.
 * _received_event forwards progress, end of speech, errors and the joined result text to main
 * through delayed sub calls. _speechready, which _isready exposes, becomes true only when the
 * device reports recognition as available.
 */
package velmerel.controllo.rca;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class speechrecognition extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    /**
     * Builds the BA wrapper once per instance and fills the static sub table once per class, so
     * all instances share it. class_globals then runs on every call, which resets the fields it
     * declares.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "velmerel.controllo.rca.speechrecognition");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", speechrecognition.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.object.JavaObject _recognizer = null;
public anywheresoftware.b4a.objects.IntentWrapper _recognizerintent = null;
/**
 * Set only after _initialize has found recognition available and installed the listener.
 */
public boolean _speechready = false;
/**
 * Static handle on the SpeechRecognizer class, used as the recognizer factory and as the source of
 * the ERROR_ constants.
 */
public anywheresoftware.b4j.object.JavaObject _speechrecognizerclass = null;
public b4a.example.dateutils _dateutils = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public main _main = null;
public list_result _list_result = null;
public camera _camera = null;
public starter _starter = null;
public String  _button1_click() throws Exception{
return "";
}
public String  _class_globals() throws Exception{
_recognizer = new anywheresoftware.b4j.object.JavaObject();
_recognizerintent = new anywheresoftware.b4a.objects.IntentWrapper();
_speechready = false;
_speechrecognizerclass = new anywheresoftware.b4j.object.JavaObject();
return "";
}
public String  _destroyrecognizer() throws Exception{
_recognizer.RunMethod("destroy",(Object[])(__c.Null));
return "";
}
/**
 * switchObjectToInt returns the position of _error among the nine constants, or -1 when none
 * match, which falls to default. The constants are read from _speechrecognizerclass on every call,
 * so _initialize must run first. For example, ERROR_NO_MATCH is sixth in the list, which gives
 * case 5 and "No match".
 */
public String  _describeerror(int _error) throws Exception{
String _errormessage = "";
// map the SpeechRecognizer error constants to readable messages
switch (BA.switchObjectToInt(_error,(int) (BA.ObjectToNumber(_speechrecognizerclass.GetField("ERROR_AUDIO"))),(int) (BA.ObjectToNumber(_speechrecognizerclass.GetField("ERROR_CLIENT"))),(int) (BA.ObjectToNumber(_speechrecognizerclass.GetField("ERROR_INSUFFICIENT_PERMISSIONS"))),(int) (BA.ObjectToNumber(_speechrecognizerclass.GetField("ERROR_NETWORK"))),(int) (BA.ObjectToNumber(_speechrecognizerclass.GetField("ERROR_NETWORK_TIMEOUT"))),(int) (BA.ObjectToNumber(_speechrecognizerclass.GetField("ERROR_NO_MATCH"))),(int) (BA.ObjectToNumber(_speechrecognizerclass.GetField("ERROR_RECOGNIZER_BUSY"))),(int) (BA.ObjectToNumber(_speechrecognizerclass.GetField("ERROR_SERVER"))),(int) (BA.ObjectToNumber(_speechrecognizerclass.GetField("ERROR_SPEECH_TIMEOUT"))))) {
case 0: {
_errormessage = "Audio Recording error";
 break; }
case 1: {
_errormessage = "Client side error";
 break; }
case 2: {
_errormessage = "Insufficient permissions";
 break; }
case 3: {
_errormessage = "Network error";
 break; }
case 4: {
_errormessage = "Network timeout";
 break; }
case 5: {
_errormessage = "No match";
 break; }
case 6: {
_errormessage = "RecognitionService busy";
 break; }
case 7: {
_errormessage = "error from server";
 break; }
case 8: {
_errormessage = "No speech input";
 break; }
default: {
_errormessage = "Didn't understand, please try again.";
 break; }
}
return _errormessage;
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _callingactivity) throws Exception{
innerInitialize(_ba);
_speechrecognizerclass.InitializeStatic("android.speech.SpeechRecognizer");
// createSpeechRecognizer gets the application context, and the recognizer is created even if
// recognition later proves unavailable.
_recognizer.setObject((java.lang.Object)(_speechrecognizerclass.RunMethod("createSpeechRecognizer",new Object[]{(Object)(_recognizer.InitializeContext(ba).getObject())})));
// the intent and listener are only set up when recognition is available
if (_isrecognitionavailable()) { 
_recognizerintent.Initialize("android.speech.action.RECOGNIZE_SPEECH","");
// The language extras ask for Italian results only.
_recognizerintent.PutExtra("android.speech.extra.LANGUAGE","it");
_recognizerintent.PutExtra("android.speech.extra.LANGUAGE_PREFERENCE","it");
_recognizerintent.PutExtra("android.speech.extra.ONLY_RETURN_LANGUAGE_PREFERENCE",__c.True);
_recognizerintent.PutExtra("calling_package",__c.Application.getPackageName());
_recognizerintent.PutExtra("android.speech.extra.LANGUAGE_MODEL","free_form");
// Limits the recognizer to three candidate phrases, which _received_event joins into one string.
_recognizerintent.PutExtra("android.speech.extra.MAX_RESULTS",(int) (3));
// listener callbacks are raised as the Received event
Object _recognitionlistener = _recognizer.CreateEvent(ba,"android.speech.RecognitionListener","Received","");
_recognizer.RunMethod("setRecognitionListener",new Object[]{_recognitionlistener});
_speechready = __c.True;
 };
return "";
}
public boolean  _isready() throws Exception{
return _speechready;
}
public boolean  _isrecognitionavailable() throws Exception{
anywheresoftware.b4j.object.JavaObject _context = null;
_context = new anywheresoftware.b4j.object.JavaObject();
_context.InitializeContext(ba);
// The static isRecognitionAvailable is called through the recognizer instance, with a fresh
// application context.
return BA.ObjectToBoolean(_recognizer.RunMethod("isRecognitionAvailable",new Object[]{_context.getObject()}));
}
/**
 * Dispatches each RecognitionListener callback by its method name. Callbacks not listed here, such
 * as onReadyForSpeech or onPartialResults, match no case and are ignored.
 */
public Object  _received_event(String _eventname,Object[] _args) throws Exception{
switch (BA.switchObjectToInt(_eventname,"onBeginningOfSpeech","onEndOfSpeech","onError","onResults","onRmsChanged")) {
case 0: {
__c.CallSubDelayed2(ba,(Object)(main.getObject()),"progressbar_indeterminate",(Object)(__c.False));
 break; }
case 1: {
// End of speech stops the indeterminate bar and switches main's toggle off.
__c.CallSubDelayed2(ba,(Object)(main.getObject()),"progressbar_indeterminate",(Object)(__c.False));
__c.CallSubDelayed2(ba,(Object)(main.getObject()),"Button1_CheckedChange",(Object)(__c.False));
 break; }
case 2: {
// args[0] carries the error code. After the toast, main's toggle is switched off.
__c.ToastMessageShow(BA.ObjectToCharSequence(_describeerror((int) (BA.ObjectToNumber(_args[(int) (0)])))),__c.False);
__c.CallSubDelayed2(ba,(Object)(main.getObject()),"Button1_CheckedChange",(Object)(__c.False));
 break; }
case 3: {
// the results bundle holds the recognised phrases
anywheresoftware.b4j.object.JavaObject _bundle = new anywheresoftware.b4j.object.JavaObject();
_bundle.setObject(_args[(int) (0)]);
anywheresoftware.b4a.objects.collections.List _phrases = null;
_phrases = new anywheresoftware.b4a.objects.collections.List();
_phrases.setObject((java.util.List)(_bundle.RunMethod("getStringArrayList",new Object[]{(Object)("results_recognition")})));
String _s = "";
{
final int step = 1;
// With three phrases the limit is 2 and each phrase is appended followed by CRLF, so a, b and c
// become a CRLF b CRLF c CRLF. An empty list gives a limit of -1 and an empty string.
final int limit = (int) (_phrases.getSize()-1);
for (int _i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
_s = _s+BA.ObjectToString(_phrases.Get(_i))+__c.CRLF;
 }
};
__c.CallSubDelayed2(ba,(Object)(main.getObject()),"Speech_Result",(Object)(_s));
 break; }
case 4: {
// args[0] is the sound level, scaled by ten for main's progress bar, so a level of 5 shows as 50.
__c.CallSubDelayed2(ba,(Object)(main.getObject()),"progressbar_progress",(Object)(BA.ObjectToNumber(_args[(int) (0)])*10));
 break; }
}
return null;
}
public String  _startlistening() throws Exception{
// Uses the intent built in _initialize, which is filled only when recognition was available.
_recognizer.RunMethod("startListening",new Object[]{_recognizerintent.getObject()});
return "";
}
public String  _stoplistening() throws Exception{
_recognizer.RunMethod("stopListening",(Object[])(__c.Null));
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender and reports the sub as not found, which leaves the call to BA's own lookup.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
