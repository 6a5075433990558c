/*
 * Exercises HistoryDao against a real Room database: insert, update, delete, delete-all, and the
 * list, type-filter and text-search queries. open drops any earlier instance before getDatabase,
 * so each test starts with an empty database. Every read goes through TestSupport.await, which
 * waits for Room's background query to post a value. Rows are told apart by their raw strings.
 */
package com.lordevo.barcodescanner.scannerapp.data

import androidx.test.core.app.ApplicationProvider
import com.lordevo.barcodescanner.scannerapp.TestSupport
import com.lordevo.barcodescanner.scannerapp.TestSupport.await
import com.lordevo.barcodescanner.scannerapp.data.local.AppDatabase
import dao.HistoryDao
import kotlinx.coroutines.runBlocking
import model.ScanResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class HistoryDaoTest {
    private lateinit var dao: HistoryDao

    @Before
    fun open() {
        // Without this, getDatabase would hand back the instance made for an earlier test's
        // application.
        TestSupport.resetDatabase()
        dao = AppDatabase.getDatabase(ApplicationProvider.getApplicationContext()).getHistoryDao()
    }

    @After
    fun close() = TestSupport.resetDatabase()

    private fun names(rows: List<ScanResult>) = rows.map { it.raw }

    @Test
    fun insertedRowComesBackWithItsIdAndEveryColumn() {
        // Every field gets a non-default value, so a column that is dropped or stored wrongly
        // shows up in the comparison.
        val row = ScanResult(
            source = "create", raw = "BEGIN:VEVENT", type = "event", data = "Party", wifiSsid = "home",
            wifiPass = "secret", wifiEncrypt = "WPA", message = "hello", emailSubj = "subject",
            longitude = 2.35, latitude = 48.85, eventSummary = "Party", eventDesc = "desc",
            eventLocation = "Paris", eventStart = Date(1_700_000_000_000), eventEnd = Date(1_700_003_600_000),
            contactNamePrefix = "Dr", contactFirstName = "Ada", contactLastName = "Lovelace",
            contactPhone = "+331", contactAddress = "1 rue", contactEmail = "ada@example.com",
            contactWebsite = "https://example.com", contactTitle = "CTO", contactOrganization = "ACME",
            favorite = true, note = "a note", createdAt = Date(1_600_000_000_000)
        )
        val id = runBlocking { dao.insert(row) }

        val back = dao.observeAll().await().single()
        assertEquals(id.toInt(), back.id)
        // The id exists only after insert, so it is copied over before the two rows are compared
        // field by field.
        row.id = back.id
        val parcelFields = ScanResult::class.java.declaredFields.filter { !java.lang.reflect.Modifier.isStatic(it.modifiers) }
        // Counting instance fields makes the test fail when ScanResult gains or loses one, so the
        // row above and this count have to change with it.
        assertEquals(29, parcelFields.size)
        for (field in parcelFields) assertEquals(field.name, field.get(row), field.get(back))
    }

    @Test
    fun updateDeleteAndDeleteAllChangeWhatTheQueriesReturn() {
        val first = runBlocking { dao.insert(ScanResult(raw = "first")) }.toInt()
        val second = runBlocking { dao.insert(ScanResult(raw = "second")) }.toInt()

        // The row is matched by its id, and raw is passed again alongside the edited note and
        // favorite.
        runBlocking { dao.update(ScanResult(id = first, raw = "first", note = "edited", favorite = true)) }
        val edited = dao.observeAll().await().single { it.id == first }
        assertEquals("edited", edited.note)
        assertTrue(edited.favorite)

        // delete takes an id here, not a row.
        runBlocking { dao.delete(second) }
        assertEquals(listOf("first"), names(dao.observeAll().await()))

        runBlocking { dao.deleteAll() }
        assertEquals(emptyList<String>(), names(dao.observeAll().await()))
    }

    @Test
    fun queriesReturnNewestFirstAndFilterByTypeAndText() {
        runBlocking {
            // The rows are inserted oldest to newest, so the newest-first queries return them in
            // reverse.
            dao.insertAll(
                listOf(
                    ScanResult(raw = "https://a.example", type = "url"),
                    ScanResult(raw = "hello world", type = "text"),
                    ScanResult(raw = "WIFI:S:home;;", type = "wifi", note = "world cup"),
                    ScanResult(raw = "https://world.example", type = "url")
                )
            )
        }
        assertEquals(
            listOf("https://world.example", "WIFI:S:home;;", "hello world", "https://a.example"),
            names(dao.observeAll().await())
        )
        // The text row is the only one left out, since its type is neither url nor wifi.
        assertEquals(
            listOf("https://world.example", "WIFI:S:home;;", "https://a.example"),
            names(dao.observeByTypes(arrayOf("url", "wifi")).await())
        )
        // the text is looked for in the raw value and in the note
        assertEquals(
            listOf("https://world.example", "WIFI:S:home;;", "hello world"),
            names(dao.searchByText("world").await())
        )
        // The wifi row matches the text only through its note, and its type excludes it here.
        assertEquals(
            listOf("https://world.example", "hello world"),
            names(dao.searchByTextAndTypes("world", arrayOf("url", "text")).await())
        )
    }
}
