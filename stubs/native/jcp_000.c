/* Stand-in for libjcp_000.so, the native half of NV21util (no registry serves it): turns an NV21
 * camera frame into ARGB pixels of a Bitmap. Every (scaleOnePass x scaleSecondPass)-th source pixel
 * is taken (values below 1 count as 1), turned by cameraDisplayOrientation degrees in whole quarter
 * turns, mirrored as the flags say and clipped to the bitmap. The pixel buffer is kept between
 * frames until freeBuffers. Pixels go through the Bitmap's own Java method setPixels. */
#include <jni.h>
#include <stdlib.h>

static jint *buffer;
static int bufferSize;

static int clamp(int v)
{
	return v < 0 ? 0 : v > 255 ? 255 : v;
}

JNIEXPORT void JNICALL Java_jcp_b4a_nv21util_NV21util_proceed(JNIEnv *env, jclass cls, jbyteArray data, jint width, jint height,
		jint cameraDisplayOrientation, jobject out, jboolean flipHorizontal, jboolean flipVertical, jint scaleOnePass, jint scaleSecondPass)
{
	jclass c = (*env)->GetObjectClass(env, out);
	int ow = (*env)->CallIntMethod(env, out, (*env)->GetMethodID(env, c, "getWidth", "()I"));
	int oh = (*env)->CallIntMethod(env, out, (*env)->GetMethodID(env, c, "getHeight", "()I"));
	int step = (scaleOnePass < 1 ? 1 : scaleOnePass) * (scaleSecondPass < 1 ? 1 : scaleSecondPass);
	int sw = width / step, sh = height / step;
	int turns = ((cameraDisplayOrientation / 90) % 4 + 4) % 4;
	int dw = turns % 2 ? sh : sw, dh = turns % 2 ? sw : sh;
	if (bufferSize < ow * oh) {
		free(buffer);
		buffer = malloc(sizeof(jint) * ow * oh);
		bufferSize = ow * oh;
	}
	for (int i = 0; i < ow * oh; i++)
		buffer[i] = 0xff000000;
	jbyte *yuv = (*env)->GetByteArrayElements(env, data, NULL);
	for (int y = 0; y < sh; y++) {
		for (int x = 0; x < sw; x++) {
			int sx = x * step, sy = y * step;
			int Y = (unsigned char) yuv[sy * width + sx] - 16;
			int uv = width * height + (sy / 2) * width + (sx & ~1);
			int V = (unsigned char) yuv[uv] - 128, U = (unsigned char) yuv[uv + 1] - 128;
			int r = clamp((298 * Y + 409 * V + 128) >> 8);
			int g = clamp((298 * Y - 100 * U - 208 * V + 128) >> 8);
			int b = clamp((298 * Y + 516 * U + 128) >> 8);
			int dx = x, dy = y;
			if (turns == 1) { dx = sh - 1 - y; dy = x; }
			else if (turns == 2) { dx = sw - 1 - x; dy = sh - 1 - y; }
			else if (turns == 3) { dx = y; dy = sw - 1 - x; }
			if (flipHorizontal)
				dx = dw - 1 - dx;
			if (flipVertical)
				dy = dh - 1 - dy;
			if (dx < ow && dy < oh)
				buffer[dy * ow + dx] = (jint) (0xff000000u | (r << 16) | (g << 8) | b);
		}
	}
	(*env)->ReleaseByteArrayElements(env, data, yuv, JNI_ABORT);
	jintArray a = (*env)->NewIntArray(env, ow * oh);
	(*env)->SetIntArrayRegion(env, a, 0, ow * oh, buffer);
	(*env)->CallVoidMethod(env, out, (*env)->GetMethodID(env, c, "setPixels", "([IIIIIII)V"), a, 0, ow, 0, 0, ow, oh);
}

JNIEXPORT void JNICALL Java_jcp_b4a_nv21util_NV21util_freeBuffers(JNIEnv *env, jclass cls)
{
	free(buffer);
	buffer = NULL;
	bufferSize = 0;
}
