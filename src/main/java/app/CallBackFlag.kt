package app

/**
 * The flag MyApplication hands to CallBackConfig.
 */
object CallBackFlag
