/*
 * Library internals that came in the consent-request failure listener's file (Firebase datatransport's
 * SQLiteEventStore insert of one event, with its transport context, payload chunks and metadata), moved
 * here verbatim. Nothing in the app calls them; they are kept out of the build (pom.xml, "out for good";
 * README, "Left out of the build"). The listener stays in ConsentInfoFailureListener.java.
 */
package app.consent;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import metrics.DroppedEvent;

import persistence.EventStore;

import transport.TransportContext;
import transport.TransportEvent;

import util.PriorityMapping;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

// Serves two callbacks; what the three fields hold depends on which one is used.
public final class EventStoreTransaction implements ConsentInfoUpdateFailureListener, EventStore.DatabaseFunction {
   /**
    * Given the open database as o, stores one event and returns its new row id, or -1 when storage
    * is full and nothing is written.
    */
   @Override
   public final Object insertEvent(Object o) {
      EventStore store = (EventStore)this.backend;
      TransportEvent event = (TransportEvent)this.event;
      TransportContext context = (TransportContext)this.transportContext;
      SQLiteDatabase database = (SQLiteDatabase)o;
      // The database size is page_count times page_size, read through store.getDatabase(); for
      // example 1000 pages of 4096 bytes is 4,096,000 bytes, which is then compared with the
      // configured maximum storage size.
      long pageCount = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
      long pageSize = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong();
      boolean flag;
      // Reaching the limit exactly already counts as full.
      if (pageSize * pageCount >= store.config.getMaxStorageSize()) {
         flag = true;
      } else {
         flag = false;
      }

      Long result;
      if (flag) {
         // A full store drops the event: one drop is recorded under the event's transport name
         // with reason CACHE_FULL.
         DroppedEvent.Reason reason = DroppedEvent.Reason.CACHE_FULL;
         store.recordDroppedEvent(1L, reason, event.getTransportName());
         result = -1L;
      } else {
         // Reuses the context's existing row when one is found; otherwise a new transport_contexts
         // row is inserted with next_request_ms 0, and extras only when the context has any.
         Long existingContextId = store.findTransportContextId(database, context);
         long contextId;
         if (existingContextId != null) {
            contextId = existingContextId;
         } else {
            ContentValues contextValues = new ContentValues();
            contextValues.put("backend_name", context.getBackendName());
            contextValues.put("priority", PriorityMapping.toValue(context.getPriority()));
            contextValues.put("next_request_ms", 0);
            if (context.getExtras() != null) {
               // Flag 0 is Base64.DEFAULT.
               contextValues.put("extras", Base64.encodeToString(context.getExtras(), 0));
            }

            contextId = database.insert("transport_contexts", null, contextValues);
         }

         int maxPayloadSize = store.config.getMaxPayloadSize();
         byte[] bytes = event.getPayload().bytes;
         // Small payloads are stored inline, larger ones in chunks.
         if (bytes.length <= maxPayloadSize) {
            flag = true;
         } else {
            flag = false;
         }

         ContentValues eventValues = new ContentValues();
         eventValues.put("context_id", contextId);
         eventValues.put("transport_name", event.getTransportName());
         eventValues.put("timestamp_ms", event.getTimestampMillis());
         eventValues.put("uptime_ms", event.getUptimeMillis());
         eventValues.put("payload_encoding", event.getPayload().encoding.name);
         eventValues.put("code", event.getCode());
         eventValues.put("num_attempts", 0);
         // The inline column records whether the whole payload sits in this row; a chunked event
         // stores an empty payload here and its bytes go to event_payloads.
         eventValues.put("inline", flag);
         byte[] payload;
         if (flag) {
            payload = bytes;
         } else {
            payload = new byte[0];
         }

         eventValues.put("payload", payload);
         // The new row id links the chunks and metadata below to this event.
         long eventId = database.insert("events", null, eventValues);
         if (!flag) {
            // The chunk count rounds up: a 2500-byte payload with a 1000-byte maximum gives 3
            // chunks, numbered from 1, holding bytes 0–999, 1000–1999 and 2000–2499.
            int chunkCount = (int)Math.ceil((double)bytes.length / (double)maxPayloadSize);

            for(int sequence = 1; sequence <= chunkCount; ++sequence) {
               // Math.min stops the last chunk at the payload's end, so it may be shorter than the
               // maximum.
               byte[] chunk = Arrays.copyOfRange(bytes, (sequence - 1) * maxPayloadSize, Math.min(sequence * maxPayloadSize, bytes.length));
               ContentValues chunkValues = new ContentValues();
               chunkValues.put("event_id", eventId);
               chunkValues.put("sequence_num", sequence);
               chunkValues.put("bytes", chunk);
               database.insert("event_payloads", null, chunkValues);
            }
         }

         // Each metadata entry becomes one event_metadata row tied to the event id, with its key
         // and value cast to String.
         for (Map.Entry entry : Collections.unmodifiableMap(event.getMetadata()).entrySet()) {
            ContentValues metadataValues = new ContentValues();
            metadataValues.put("event_id", eventId);
            metadataValues.put("name", (String)entry.getKey());
            metadataValues.put("value", (String)entry.getValue());
            database.insert("event_metadata", null, metadataValues);
         }

         result = eventId;
      }

      return result;
   }
}
