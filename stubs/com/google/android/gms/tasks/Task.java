// Stand-in for Play services tasks' task.
package com.google.android.gms.tasks;

/**
 * Empty; the library's Task is abstract.
 */
public class Task {
}
