package com.lordevo.barcodescanner.scannerapp.utils;

/**
 * Declares no members; all behaviour comes from androidx.core's FileProvider.
 */
public class FileProvider extends androidx.core.content.FileProvider {

}
