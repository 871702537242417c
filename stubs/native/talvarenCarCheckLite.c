/* Stand-in for libtalvarenCarCheckLite.so, the native half of TalvarenOCRTask (no registry serves it).
 * converttogray puts the grey level of each pixel in an ALPHA_8 bitmap; doOCR reads one line of plate
 * text (A-Z and 0-9) through Tesseract's C API with its English data. Pixels are reached through the
 * Bitmap's own Java methods (getPixels, setPixels), so any Bitmap implementation serves. */
#include <jni.h>
#include <stdlib.h>
#include <tesseract/capi.h>

/* The bitmap's pixels as a new int[] of width*height ARGB values. */
static jintArray pixels(JNIEnv *env, jobject bitmap, int *w, int *h)
{
	jclass c = (*env)->GetObjectClass(env, bitmap);
	*w = (*env)->CallIntMethod(env, bitmap, (*env)->GetMethodID(env, c, "getWidth", "()I"));
	*h = (*env)->CallIntMethod(env, bitmap, (*env)->GetMethodID(env, c, "getHeight", "()I"));
	jintArray a = (*env)->NewIntArray(env, *w * *h);
	(*env)->CallVoidMethod(env, bitmap, (*env)->GetMethodID(env, c, "getPixels", "([IIIIIII)V"), a, 0, *w, 0, 0, *w, *h);
	return a;
}

JNIEXPORT void JNICALL Java_com_talvaren_talvarenCarCheckLite_TalvarenOCRTask_converttogray(JNIEnv *env, jobject self, jobject src, jobject dst)
{
	int w, h;
	jintArray a = pixels(env, src, &w, &h);
	jint *p = (*env)->GetIntArrayElements(env, a, NULL);
	for (int i = 0; i < w * h; i++) {
		unsigned int c = (unsigned int) p[i];
		unsigned int grey = (299 * ((c >> 16) & 255) + 587 * ((c >> 8) & 255) + 114 * (c & 255)) / 1000;
		p[i] = (jint) (grey << 24);
	}
	(*env)->ReleaseIntArrayElements(env, a, p, 0);
	jclass c = (*env)->GetObjectClass(env, dst);
	(*env)->CallVoidMethod(env, dst, (*env)->GetMethodID(env, c, "setPixels", "([IIIIIII)V"), a, 0, w, 0, 0, w, h);
}

JNIEXPORT jstring JNICALL Java_com_talvaren_talvarenCarCheckLite_TalvarenOCRTask_doOCR(JNIEnv *env, jobject self, jobject grey, jintArray info)
{
	int w, h;
	jintArray a = pixels(env, grey, &w, &h);
	jint *p = (*env)->GetIntArrayElements(env, a, NULL);
	unsigned char *image = malloc((size_t) w * h);
	for (int i = 0; i < w * h; i++)
		image[i] = (unsigned char) ((unsigned int) p[i] >> 24);
	(*env)->ReleaseIntArrayElements(env, a, p, JNI_ABORT);

	TessBaseAPI *api = TessBaseAPICreate();
	char *text = NULL;
	jint confidence = 0;
	if (TessBaseAPIInit3(api, NULL, "eng") == 0) {
		TessBaseAPISetPageSegMode(api, PSM_SINGLE_LINE);
		TessBaseAPISetVariable(api, "tessedit_char_whitelist", "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789");
		TessBaseAPISetImage(api, image, w, h, 1, w);
		TessBaseAPISetSourceResolution(api, 300);
		text = TessBaseAPIGetUTF8Text(api);
		confidence = TessBaseAPIMeanTextConf(api);
	}
	/* spaces and line ends removed */
	int n = 0;
	for (int i = 0; text != NULL && text[i] != 0; i++) {
		if (text[i] != ' ' && text[i] != '\n' && text[i] != '\r')
			text[n++] = text[i];
	}
	if (text != NULL)
		text[n] = 0;
	(*env)->SetIntArrayRegion(env, info, 0, 1, &confidence);
	jstring result = (*env)->NewStringUTF(env, text != NULL ? text : "");
	TessDeleteText(text);
	TessBaseAPIEnd(api);
	TessBaseAPIDelete(api);
	free(image);
	return result;
}
