// Stand-in for Play services tasks' completion source.
package com.google.android.gms.tasks;

/**
 * Empty; the library's has getTask and setResult.
 */
public class TaskCompletionSource {
}
