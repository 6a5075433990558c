package dates

import java.text.SimpleDateFormat
import java.util.Date

object DateUtils {

    /** [date] written with the SimpleDateFormat [pattern], in the device's zone. */
    fun format(date: Date, pattern: String): String = SimpleDateFormat(pattern).format(date)
}
