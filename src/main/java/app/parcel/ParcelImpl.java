/*
 * Implements VersionedParcel over an Android Parcel, framing each field as a size int, an id int,
 * then the payload. On writing, setOutputField back-patches the size of the previous field through
 * closeField, then writes a zero placeholder and the new id. On reading, readField walks these
 * headers from position up to endPosition and leaves the Parcel at the payload of the field it
 * finds. createSubParcel shares the same Parcel and the method and class caches, and it adds two
 * spaces to the indent.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.versionedparcelable.VersionedParcel;

import java.lang.reflect.Method;

import collection.KeyValueMap;

public final class ParcelImpl extends VersionedParcel {
   /**
    * Exclusive end of the region readField may walk.
    */
   public final int endPosition;
   public final String indent;
   /**
    * Offset of the next field header that readField has not read yet.
    */
   public int position;
   public final int startPosition;
   /**
    * Maps each written field id to the offset of its size placeholder; writing the same id again
    * overwrites the entry.
    */
   public final SparseIntArray positionOffsets = new SparseIntArray();
   public final Parcel parcel;
   /**
    * A value of -1 means no field is open, so closeField does nothing before the first
    * setOutputField.
    */
   public int currentFieldId = -1;
   /**
    * Id from the last header read, or -1 before any header.
    */
   public int fieldTag = -1;

   public ParcelImpl(Parcel parcel) {
      // Covers the Parcel from its current data position to its data size, with an empty indent
      // and new caches.
      this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new KeyValueMap<String, Method>(), new KeyValueMap<String, Method>(), new KeyValueMap<String, Class>());
   }

   public ParcelImpl(Parcel parcel, int start, int end, String prefix, KeyValueMap<String, Method> readCache, KeyValueMap<String, Method> writeCache, KeyValueMap<String, Class> cache) {
      super(readCache, writeCache, cache);
      this.parcel = parcel;
      this.startPosition = start;
      this.endPosition = end;
      this.position = this.startPosition;
      this.indent = prefix;
   }

   // Writes the length of the current field into the placeholder at its start.
   @Override
   public final void closeField() {
      // Example: a placeholder at offset 100 with the data position at 120 gets 20, which counts
      // the size int, the id int and the payload.
      int fieldId = this.currentFieldId;
      if (fieldId >= 0) {
         int fieldStart = this.positionOffsets.get(fieldId);
         int dataPosition = this.parcel.dataPosition();
         this.parcel.setDataPosition(fieldStart);
         this.parcel.writeInt(dataPosition - fieldStart);
         // The position is restored so writing continues after the payload.
         this.parcel.setDataPosition(dataPosition);
      }
   }

   // Skips forward field by field until the requested id is reached or passed.
   @Override
   public final boolean readField(int fieldId) {
      // Example: a header at position 40 with size 16 moves position to 56. Tags are compared as
      // decimal strings, so a current tag of 9 against a requested 10 returns false, because "9"
      // sorts after "10".
      while(true) {
         int current = this.position;
         int end = this.endPosition;
         if (current >= end) {
            if (this.fieldTag != fieldId) {
               return false;
            }
            // At the region end, the result depends only on whether the last header read carried
            // the requested id.
            return true;
         } else {
            int tag = this.fieldTag;
            if (tag == fieldId) {
               return true;
            }
            if (String.valueOf(tag).compareTo(String.valueOf(fieldId)) > 0) {
               return false;
            }
            // After reading the size and id ints, the Parcel stands at that field's payload, which
            // is where reads continue on a match.
            this.parcel.setDataPosition(this.position);
            int fieldSize = this.parcel.readInt();
            this.fieldTag = this.parcel.readInt();
            this.position = fieldSize + this.position;
         }
      }
   }

   @Override
   public final void setOutputField(int fieldId) {
      this.closeField();
      this.currentFieldId = fieldId;
      // The offset is recorded before the placeholder, so closeField patches the size int itself.
      this.positionOffsets.put(fieldId, this.parcel.dataPosition());
      // Zero is a placeholder that closeField replaces with the real size.
      this.writeInt(0);
      this.writeInt(fieldId);
   }

   @Override
   public final VersionedParcel createSubParcel() {
      Parcel parcel = this.parcel;
      int dataPosition = parcel.dataPosition();
      int end = this.position;
      // Before any header has been read, the sub-parcel runs to the region end; otherwise it ends
      // where the current field ends.
      if (end == this.startPosition) {
         end = this.endPosition;
      }
      StringBuilder prefix = new StringBuilder();
      prefix.append(this.indent);
      prefix.append("  ");
      return new ParcelImpl(parcel, dataPosition, end, prefix.toString(), this.mReadCache, this.mWriteCache, this.mParcelizerCache);
   }

   @Override
   public final boolean readBoolean() {
      int value = this.parcel.readInt();
      // Any nonzero int reads as true, matching the 1 or 0 that writeBoolean stores.
      if (value == 0) {
         return false;
      }
      return true;
   }

   @Override
   public final CharSequence readCharSequence() {
      return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
   }

   @Override
   public final int readInt() {
      return this.parcel.readInt();
   }

   @Override
   public final <T extends Parcelable> T readParcelable() {
      // The class loader of ParcelImpl is used to resolve the stored Parcelable class.
      return this.parcel.readParcelable(ParcelImpl.class.getClassLoader());
   }

   @Override
   public final String readString() {
      return this.parcel.readString();
   }

   @Override
   public final byte[] readByteArray() {
      int length = this.parcel.readInt();
      // A length of -1, written by writeByteArray for null, reads back as null.
      if (length < 0) {
         return null;
      }
      byte[] array = new byte[length];
      this.parcel.readByteArray(array);
      return array;
   }

   @Override
   public final void writeBoolean(boolean val) {
      this.parcel.writeInt(val ? 1 : 0);
   }

   @Override
   public final void writeCharSequence(CharSequence val) {
      TextUtils.writeToParcel(val, this.parcel, 0);
   }

   @Override
   public final void writeInt(int val) {
      this.parcel.writeInt(val);
   }

   @Override
   public final void writeParcelable(Parcelable p) {
      this.parcel.writeParcelable(p, 0);
   }

   @Override
   public final void writeString(String val) {
      this.parcel.writeString(val);
   }

   @Override
   public final void writeByteArray(byte[] b) {
      // The length is written first so readByteArray can size its array before the bytes.
      if (b != null) {
         this.parcel.writeInt(b.length);
         this.parcel.writeByteArray(b);
      } else {
         this.parcel.writeInt(-1);
      }
   }
}
