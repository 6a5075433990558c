package strings

object StringUtils {

    /** Left-pads [value] with "0" to two characters: "5" gives "05", "12" stays "12". */
    fun padTwoDigits(value: String): String = value.padStart(2, '0')
}
