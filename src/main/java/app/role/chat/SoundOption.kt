/*
 * An immutable pair of a name and a description; as a data class, its equality and copy use both
 * fields.
 */
package app.role.chat

data class SoundOption(
    val name: String,
    val desc: String
)
