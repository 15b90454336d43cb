/*
 * Orders call records newest first by swapping the operands when comparing startTime.
 */
package app.main.record

import app.db.CallRecord

class TimestampComparator<T> : Comparator<CallRecord> {
    override fun compare(left: CallRecord, right: CallRecord): Int {
        return compareValues(right.startTime, left.startTime)
    }
}
