/* Plain stand-in for the native library cocos2dcpp (the cocos2d-x engine and the game in C++): empty,
 * so that PopStar's System.loadLibrary("cocos2dcpp") succeeds under the host. */
