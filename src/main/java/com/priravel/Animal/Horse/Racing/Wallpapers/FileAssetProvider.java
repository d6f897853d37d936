/*
 * Content provider that serves app assets, with the URI path minus its leading slash as the asset
 * name. Every file is reported as image/jpeg. The open methods return an AssetFileDescriptor
 * straight from AssetManager, and query builds a one-row cursor of name, size, type and data.
 * Insert, update and delete change nothing. onCreate must run first because it sets the
 * AssetManager the other methods use.
 */
package com.priravel.Animal.Horse.Racing.Wallpapers;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.FileNotFoundException;
import java.io.IOException;

public class FileAssetProvider extends ContentProvider
{
	private AssetManager assets;
	
	/**
	 * Static, so it reaches resources through the application instance; the URI is the format
	 * argument.
	 */
	private static String errorMessage(Uri uri)
	{
		return AndromoApplication.getInstance().getString(R.string.unable_to_open_file, uri);
	}
	
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs)
	{
		// Reports zero rows deleted.
		return 0;
	}
	
	@Override
	public String getType(Uri uri)
	{
		return "image/jpeg";
	}
	
	@Override
	public Uri insert(Uri uri, ContentValues values)
	{
		// Nothing is inserted; null is returned.
		return null;
	}
	
	@Override
	public boolean onCreate()
	{
		this.assets = this.getContext().getAssets();
		
		return true;
	}
	
	@Override
	public AssetFileDescriptor openAssetFile(Uri uri, String mode)
			throws FileNotFoundException
	{
		// Example: path "/images/a.jpg" becomes asset name "images/a.jpg".
		String filename = uri.getPath().substring(1);
		if (null != filename)
		{
			try
			{
				return this.assets.openFd(filename);
			}
			catch (IOException e)
			{
				// The IOException becomes a FileNotFoundException because that is the only checked
				// exception the method declares.
				throw new FileNotFoundException(errorMessage(uri));
			}
		}
		throw new FileNotFoundException(errorMessage(uri));
	}
	
	/**
	 * This implementation always returns null.
	 */
	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode)
	{
		return null;
	}
	
	/**
	 * Returns the descriptor of the asset named by the URI path.
	 */
	@Override
	public AssetFileDescriptor openTypedAssetFile(Uri uri, String mimeType, Bundle opts) throws FileNotFoundException
	{
		String filename = uri.getPath().substring(1);
		if (null != filename)
		{
			try
			{
				return this.assets.openFd(filename);
			}
			catch (IOException e)
			{
				throw new FileNotFoundException(errorMessage(uri));
			}
		}
		throw new FileNotFoundException(errorMessage(uri));
	}
	
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
	{
		String filename = uri.getPath().substring(1);
		// Stays 0 when the asset can't be opened, which also drops the SIZE column below.
		long fileSize = 0L;
		if (null != filename)
		{
			try
			{
				AssetFileDescriptor fd = this.assets.openFd(filename);
				if (null != fd)
				{
					try
					{
						fileSize = fd.getLength();
					}
					finally
					{
						try
						{
							// Closed in finally because only the length is needed; a failure to
							// close is ignored since the length is already read.
							fd.close();
						}
						catch (IOException e)
						{
							// Ignore
						}
					}
				}
			}
			catch (IOException e)
			{
				// Ignore
			}
		}
		
		// Column order must match the row values below; DATA holds the last path segment, not a
		// filesystem path.
		String[] returnColumns = fileSize == 0L ? new String[] {
				OpenableColumns.DISPLAY_NAME,
				MediaStore.MediaColumns.MIME_TYPE,
				MediaStore.MediaColumns.DATA
		} : new String[] {
				OpenableColumns.DISPLAY_NAME,
				OpenableColumns.SIZE,
				MediaStore.MediaColumns.MIME_TYPE,
				MediaStore.MediaColumns.DATA
		};
		MatrixCursor outputCursor = new MatrixCursor(returnColumns);
		
		outputCursor.addRow(fileSize == 0L ? new Object[] {
				uri.getLastPathSegment(),
				"image/jpeg",
				uri.getLastPathSegment()
		} : new Object[] {
				uri.getLastPathSegment(),
				fileSize,
				"image/jpeg",
				uri.getLastPathSegment()
		});
		
		return outputCursor;
	}
	
	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
	{
		// Reports zero rows updated.
		return 0;
	}
}
