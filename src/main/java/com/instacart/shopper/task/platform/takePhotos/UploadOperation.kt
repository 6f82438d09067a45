/*
 * Reads the image at the given path, saves its bytes as an image MediaResult for this task action,
 * and emits the same path once the save completes.
 */
package com.instacart.shopper.task.platform.takePhotos

import com.instacart.shopper.task.platform.MediaResult
import com.instacart.shopper.task.platform.TaskActionsRepoImpl
import io.reactivex.rxjava3.core.Single
import java.io.File
import okio.ByteString.Companion.toByteString

internal class UploadOperation(
  private val taskActionsRepo: TaskActionsRepoImpl,
  private val taskActionId: Long
) : TaskPhotoOperation {
  override fun perform(path: String): Single<String> {
    return Single
      .fromCallable {
        MediaResult(
          File(path).readBytes().toByteString(),
          MediaResult.MediaType.Image,
        )
      }
      .flatMapCompletable { mediaResult ->
        taskActionsRepo.saveMediaResult(
          taskActionId,
          mediaResult
        )
      }
      .toSingleDefault(path)
  }
}
