/*
 * Describes a task by UUID, full name, integer type and creation time, so Android can pass it
 * between components as a Parcelable. The CREATOR rebuilds an instance by reading the fields in
 * exactly the order writeToParcel writes them, and that order differs from the constructor's.
 */
package app.load

import android.os.Parcel
import android.os.Parcelable

data class HumanReadableTask(
    val createdTime: Long,
    val taskUUID: String,
    val taskFullName: String,
    val taskType: Int,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HumanReadableTask> {
            override fun createFromParcel(source: Parcel): HumanReadableTask {
                // If the parcel holds a null string here, the !! throws NullPointerException.
                return HumanReadableTask(
                    taskUUID = source.readString()!!,
                    taskFullName = source.readString()!!,
                    taskType = source.readInt(),
                    createdTime = source.readLong(),
                )
            }

            override fun newArray(size: Int): Array<HumanReadableTask?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Hashes in field order taskUUID, taskFullName, taskType, createdTime.
    override fun hashCode(): Int {
        var result = taskUUID.hashCode()
        result = 31 * result + taskFullName.hashCode()
        result = 31 * result + taskType
        return 31 * result + createdTime.hashCode()
    }

    override fun toString(): String {
        return "HumanReadableTask(taskUUID=" + taskUUID + ", taskFullName=" + taskFullName +
            ", taskType=" + taskType + ", createdTime=" + createdTime + ")"
    }

    /**
     * The write order must stay in step with createFromParcel, or fields are read back into the
     * wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(taskUUID)
        dest.writeString(taskFullName)
        dest.writeInt(taskType)
        dest.writeLong(createdTime)
    }
}
