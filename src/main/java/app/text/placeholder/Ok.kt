package app.text.placeholder

import paths.FilePath

/**
 * Successful result, carrying both the **raw** and the **cleaned** path as [FilePath].
 */
data class Ok(val raw: FilePath, val cleaned: FilePath) : Result
