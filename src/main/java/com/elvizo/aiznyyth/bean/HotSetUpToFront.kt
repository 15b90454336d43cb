/*
 * An empty class with no members, so instances can be told apart only by their type.
 */
package com.elvizo.aiznyyth.bean

class HotSetUpToFront
