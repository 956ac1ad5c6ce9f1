/*
 * Stand-in for the native library "baseurl" that controller/StaticLibrary loads: a JNI library
 * with one function per native method. Key and IV are this stand-in's own (made up); the URLs
 * point at the content-server stand-in (stubs/server) and are encrypted with them as the app's
 * CryptoManager reads them (AES-256-CBC, PKCS5, Base64 without wrap):
 *   printf %s 'http://127.0.0.1:8089' | openssl enc -aes-256-cbc -K <hex key> -iv <hex iv> -base64 -A
 * The base URL has no trailing '/' (callers append "/path"); the more-app URL is a retrofit base
 * URL and ends with '/'. stubs/data/encrypt.sh reads STANDIN_KEY and STANDIN_IV from this file.
 * Ad unit ids are plain stand-in names.
 */
#include <jni.h>

#define STANDIN_KEY "standin.key.for.local.tests.0001"
#define STANDIN_IV "standin.iv.00001"
/* http://127.0.0.1:8089 */
#define BASE_URL_ENC "IxMuIUGdlCvWx7yxFkmzPjr01L8PPigyTejDhO61Aro="
/* http://127.0.0.1:8089/ */
#define MORE_APP_URL_ENC "IxMuIUGdlCvWx7yxFkmzPsEfVn29LDEiVjqMPrjQKOY="

#define STRING_METHOD(name, value) \
    JNIEXPORT jstring JNICALL Java_com_melnolio_tallerworkout_heightincrease_controller_StaticLibrary_##name(JNIEnv *env, jclass c) \
    { \
        return (*env)->NewStringUTF(env, value); \
    }

STRING_METHOD(getBaseUrl, BASE_URL_ENC)
STRING_METHOD(getKey, STANDIN_KEY)
STRING_METHOD(getVector, STANDIN_IV)
STRING_METHOD(getMoreAppUrl, MORE_APP_URL_ENC)
STRING_METHOD(getAdmobInterestitialId, "admob-interstitial-standin")
STRING_METHOD(getAdmobNativeId, "admob-native-standin")
STRING_METHOD(getAdmobRewardedId, "admob-rewarded-standin")
STRING_METHOD(getAdmobBannerId, "admob-banner-standin")
STRING_METHOD(getAppIdAdmod, "admob-app-id-standin")
STRING_METHOD(getFacebookNativeId, "facebook-native-standin")
STRING_METHOD(getFacebookNativeBannerId, "facebook-native-banner-standin")
STRING_METHOD(getFacebookFullAdsId, "facebook-interstitial-standin")
STRING_METHOD(getFacebookBannerId, "facebook-banner-standin")
